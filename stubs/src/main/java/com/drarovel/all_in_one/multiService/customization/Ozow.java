// Stand-in for the Ozow payment screen (a billing service that cannot be had here): see
// billing.GatewayStandIn. Its opener reads no result: it is cancelled.
package com.drarovel.all_in_one.multiService.customization;

import billing.GatewayStandIn;

public class Ozow extends GatewayStandIn {
}
