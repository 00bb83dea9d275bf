package com.drarovel.all_in_one.common.searchLocation;

import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import javax.inject.Inject;

public class SearchLocationActivity extends BaseActivity {

    @Inject
    NetworkService networkService;

    @Inject
    SessionManager sessionManager;
}
