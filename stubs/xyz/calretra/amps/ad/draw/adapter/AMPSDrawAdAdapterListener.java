package xyz.calretra.amps.ad.draw.adapter;

import xyz.calretra.amps.inner.AMPSAdAdapterListener;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: what the host hears of a draw ad. */
public interface AMPSDrawAdAdapterListener extends AMPSAdAdapterListener {
}
