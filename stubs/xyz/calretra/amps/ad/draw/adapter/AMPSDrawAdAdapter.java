package xyz.calretra.amps.ad.draw.adapter;

import java.util.List;

import xyz.calretra.amps.ad.draw.inter.AMPSDrawAdExpressInfo;
import xyz.calretra.amps.base.AMPSBaseAdapter;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: the host's side of a draw adapter. */
public abstract class AMPSDrawAdAdapter extends AMPSBaseAdapter<AMPSDrawAdAdapterListener> {
    public abstract List<AMPSDrawAdExpressInfo> getDrawListInfo();
}
