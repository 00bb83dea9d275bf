/*
 * Provider profile from getProviderProfile: name, photo gallery and reviews, filled by Gson. The
 * data bean and both nested beans are Serializable, so the gallery list can travel in an Intent
 * extra to the photo viewer.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.io.Serializable;
import java.util.List;

/** {data:{id, first_name, driver_gallery:[{image_title}], driver_reviews:[{user_name, rating, comment}]}} */
public class ModelProviderProfile {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * id has no getter here.
         */
        private int id;
        private String first_name;
        /**
         * Either list is null when its key is absent. GridViewGalleryAdapter calls size on
         * driver_gallery, so it needs a list, even an empty one.
         */
        private List<DriverGalleryBean> driver_gallery;
        private List<DriverReviewsBean> driver_reviews;

        public String getFirst_name() {
            return first_name;
        }

        public List<DriverGalleryBean> getDriver_gallery() {
            return driver_gallery;
        }

        public List<DriverReviewsBean> getDriver_reviews() {
            return driver_reviews;
        }

        public static class DriverGalleryBean implements Serializable {
            private String image_title;

            public String getImage_title() {
                return image_title;
            }
        }

        public static class DriverReviewsBean implements Serializable {
            private String user_name;
            /**
             * The rating arrives as text and must be parsed before any comparison.
             */
            private String rating;
            private String comment;

            public String getUser_name() {
                return user_name;
            }

            public String getRating() {
                return rating;
            }

            public String getComment() {
                return comment;
            }
        }
    }
}
