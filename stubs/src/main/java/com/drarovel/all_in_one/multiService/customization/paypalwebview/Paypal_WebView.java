// Stand-in for the PayPal web payment screen (a billing service that cannot be had here): see
// billing.GatewayStandIn. Its opener reads no result: it is cancelled.
package com.drarovel.all_in_one.multiService.customization.paypalwebview;

import billing.GatewayStandIn;

public class Paypal_WebView extends GatewayStandIn {
}
