package com.drarovel.all_in_one.grocery.data.remote;

public interface GroceryNetworkService {
}
