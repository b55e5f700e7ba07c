// Stand-in for the AdMob SDK's MediationAdRequest: no ads; only what this project uses.
package com.google.ads.mediation;

public class MediationAdRequest {
}
