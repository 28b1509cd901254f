/*
 * Abstract receiver that, once registered for connectivity broadcasts, reads the current network
 * state on each one and passes it to onConnectionChanged.
 */
package android.base.library.data.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Reports every connectivity change while registered.
 */
public abstract class NetworkChangeReceiver extends BroadcastReceiver {

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Context context) {
        // Must follow register on the same context, since unregistering a receiver that is not
        // registered throws.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        onConnectionChanged(NetworkUtils.isNetworkAvailable(context));
    }

    public abstract void onConnectionChanged(boolean isConnected);
}
