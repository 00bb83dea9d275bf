package com.drarovel.all_in_one.food.data.remote.model;

import java.util.List;

/** The food orders of one kind (api/user/food/get-orders). */
public class OrderHistoryResponse {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
