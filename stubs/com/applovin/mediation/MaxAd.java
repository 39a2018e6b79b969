// Stand-in for the AppLovin MAX SDK, which can't be had here (see README): the members that this
// app calls, with the real SDK's signatures.
package com.applovin.mediation;

public interface MaxAd {
}
