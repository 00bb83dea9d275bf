/*
 * Fetches the grocery home for a segment with the session's access token and language. A
 * successful reply becomes list rows that the screen observes through items, and request progress
 * goes to status. Failures reported by the server go to the base class's message.
 */
package com.drarovel.all_in_one.grocery.ui.main;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the grocery home of a segment as ProductView rows, one per store, whose cards use the
 * local cart of the given slug.
 */
public class GroceryMainViewModel extends BaseViewModel {

    private final GroceryNetworkService groceryNetworkService;
    private final SessionManager sessionManager;
    /**
     * Replaced as a whole on each successful load, never appended to; it holds one row per store,
     * in reply order.
     */
    public final MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    public final MutableLiveData<Status> status = new MutableLiveData<>();

    public GroceryMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                GroceryNetworkService groceryNetworkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.groceryNetworkService = groceryNetworkService;
        this.sessionManager = sessionManager;
    }

    /**
     * slug reaches every row untouched; segmentId only selects what the server returns.
     */
    public void getGroceryHome(int segmentId, String slug) {
        load(groceryNetworkService.getGroceryHome(segmentId, sessionManager.getAccessToken(), sessionManager.getLanguage()), status, reply -> {
            // Any result other than the text "1", null included, counts as failure: the server's
            // message is posted, and items keeps its previous rows.
            if (!"1".equals(reply.getResult())) {
                message.setValue(reply.getMessage());
                return;
            }
            List<ListItemViewModel> rows = new ArrayList<>();
            for (GroceryHomeModel.ResponseBean.DataBean store : reply.getResponse().getData()) {
                rows.add(new ProductView(store.getCell_contents(), store.getId(), slug));
            }
            // An empty data list still posts an empty list, clearing earlier rows. setValue needs
            // the main thread.
            items.setValue(rows);
        });
    }
}
