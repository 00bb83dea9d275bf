package com.drarovel.all_in_one.common.food_grocery.data.local;

import android.content.Context;

public class FoodDataBaseManager {

    private final Context context;

    public FoodDataBaseManager(Context context) {
        this.context = context;
    }
}
