package xyz.calretra.amps.ad.banner.adapter;

import xyz.calretra.amps.inner.AMPSAdAdapterListener;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: what the host hears of a banner. */
public interface AMPSBannerAdAdapterListener extends AMPSAdAdapterListener {
}
