/*
 * Holds a reply of service types, each with its own list of vehicle types, nested as data,
 * response_data, service_types, vehicles. There are only getters, so app code reads these objects
 * and never fills them; a key missing from the reply leaves its field null, 0 or false. Each
 * vehicle carries the values that CarSelectionInterface.onCarClick takes, but its int id and
 * service_type_id must be turned into strings for that call.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

/** A segment's service types and their vehicle types (api/user/cars). */
public class ModelViewServcesAndCars {
    private String result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResponseDataBean response_data;

        public ResponseDataBean getResponse_data() {
            return response_data;
        }

        public static class ResponseDataBean {
            private List<ServiceTypesBean> service_types;

            public List<ServiceTypesBean> getService_types() {
                return service_types;
            }

            /**
             * A vehicle points back to its service in two ways: it sits in this vehicles list and
             * it holds its own service_type_id.
             */
            public static class ServiceTypesBean {
                private int id;
                private String serviceName;
                private List<VehiclesBean> vehicles;

                public String getServiceName() {
                    return serviceName;
                }

                public List<VehiclesBean> getVehicles() {
                    return vehicles;
                }

                public static class VehiclesBean {
                    private int id;
                    private int service_type_id;
                    private String vehicleTypeName;
                    private String vehicleTypeImage;
                    /**
                     * eta, estimate_fare and surcharge are kept as text, so any sum or comparison
                     * first needs the caller to parse them.
                     */
                    private String eta;
                    private String estimate_fare;
                    private String map_icon;
                    /**
                     * ride_now and ride_later are separate flags, so a vehicle may allow either,
                     * both or neither.
                     */
                    private boolean ride_now;
                    private boolean ride_later;
                    private String surcharge;

                    public int getId() {
                        return id;
                    }

                    public int getService_type_id() {
                        return service_type_id;
                    }

                    public String getVehicleTypeName() {
                        return vehicleTypeName;
                    }

                    public String getVehicleTypeImage() {
                        return vehicleTypeImage;
                    }

                    public String getEta() {
                        return eta;
                    }

                    public String getEstimate_fare() {
                        return estimate_fare;
                    }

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
                }
            }
        }
    }
}
