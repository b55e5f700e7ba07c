// Stand-in for the AdMob SDK's AdSize: no ads; only what this project uses.
package com.google.ads;

public class AdSize {
}
