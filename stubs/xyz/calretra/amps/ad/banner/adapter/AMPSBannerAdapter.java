package xyz.calretra.amps.ad.banner.adapter;

import xyz.calretra.amps.base.AMPSBaseAdapter;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: the host's side of a banner adapter. */
public abstract class AMPSBannerAdapter extends AMPSBaseAdapter<AMPSBannerAdAdapterListener> {
}
