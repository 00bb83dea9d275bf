package com.drarovel.all_in_one.taxi.activities.categoryWiseView;

import com.drarovel.all_in_one.taxi.models.ModelViewWithCategories;

public class HolderCar_Catogery {
    /** The category-wise vehicle data last shown (null until then). */
    public static ModelViewWithCategories.DataBean newHolderModel;
}
