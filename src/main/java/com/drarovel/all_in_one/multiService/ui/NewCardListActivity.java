package com.drarovel.all_in_one.multiService.ui;

import com.drarovel.all_in_one.taxi.activities.CardListActivity;

/**
 * The saved-card list as the wallet top-up (category FROM_WALLET: a tapped card is charged and
 * the wallet credited) and the handyman checkout (category FROM_CHECKOUT, for a result: a tapped
 * card comes back as "card_id") open it: the same screen as CardListActivity.
 */
public class NewCardListActivity extends CardListActivity {
}
