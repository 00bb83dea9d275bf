package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.multiService.utils.SessionManager;

// Base activity that reports connectivity to subclasses and re-applies the saved language.
public abstract class BaseActivity extends FragmentActivity {
	SessionManager sessionManager;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before sessionManager is assigned, so overrides must not use it here. Since
		// hasConnectivity always returns true, subclasses always receive true.
		getConnectivityStatus(hasConnectivity());
		sessionManager = new SessionManager(this);
		// Writes the saved language back so it is re-applied on every creation.
		sessionManager.setLanguage(sessionManager.getLanguage());
	}

	protected abstract void getConnectivityStatus(boolean connectivityState);

	// Always reports a connection.
	public boolean hasConnectivity() {
		return true;
	}
}
