/*
 * Holds the home screen's segments, reached as data, then cell_contents. Each entry has an id,
 * name, image, title and group values. The home screen builds one tile per entry and matches
 * notifications against title.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import java.util.List;

/**
 * The service segments of the home screen (api/user/segments).
 */
public class ModelMultService {
    private String result;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CellContentsBean> cell_contents;

        public List<CellContentsBean> getCell_contents() {
            return cell_contents;
        }

        public static class CellContentsBean {
            /**
             * id and segment_group_id are primitive ints and read 0 when absent. segment_sub_group
             * is an Integer and stays null in that case, so callers must null-check it before
             * unboxing.
             */
            private int id;
            private String name;
            private String image;
            private String title;
            private int segment_group_id;
            private Integer segment_sub_group;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public int getSegment_group_id() {
                return segment_group_id;
            }

            public Integer getSegment_sub_group() {
                return segment_sub_group;
            }
        }
    }
}
