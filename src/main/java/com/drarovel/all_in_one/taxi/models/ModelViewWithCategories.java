/*
 * Holds a reply grouped by category: one currency for the whole reply, and for each category a
 * name, a list of services and a list of vehicles. The two lists sit side by side. Unlike the
 * uncategorised cars reply, a vehicle here has no service type id, so the only tie between a
 * vehicle and a service is the category both belong to. Only getters exist, and absent keys leave
 * fields null, 0 or false.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

/** Services and vehicles grouped by category (api/user/cars when the configuration asks for categories). */
public class ModelViewWithCategories {
    private String result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single currency applies to every category and vehicle in the reply.
         */
        private String currency;
        private List<CategoryBean> category;

        public String getCurrency() {
            return currency;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public static class CategoryBean {
            private String name;
            private List<ServiceBean> service;
            private List<VehicleBean> vehicle;

            public String getName() {
                return name;
            }

            public List<ServiceBean> getService() {
                return service;
            }

            public List<VehicleBean> getVehicle() {
                return vehicle;
            }

            /**
             * Holds only an id and a name; the service's vehicles are not listed under it.
             */
            public static class ServiceBean {
                private int id;
                private String serviceName;

                public int getId() {
                    return id;
                }

                public String getServiceName() {
                    return serviceName;
                }
            }

            /**
             * Has the same map icon, ride flags and surcharge text as the uncategorised vehicle,
             * but no eta and no fare estimate.
             */
            public static class VehicleBean {
                private int id;
                private String vehicleTypeImage;
                private String vehicleTypeName;
                private String map_icon;
                private boolean ride_now;
                private boolean ride_later;
                private String surcharge;

                public String getMap_icon() {
                    return map_icon;
                }

                public boolean getRide_now() {
                    return ride_now;
                }

                public boolean getRide_later() {
                    return ride_later;
                }

                public String getSurcharge() {
                    return surcharge;
                }

                public int getId() {
                    return id;
                }

                public String getVehicleTypeImage() {
                    return vehicleTypeImage;
                }

                public String getVehicleTypeName() {
                    return vehicleTypeName;
                }
            }
        }
    }
}
