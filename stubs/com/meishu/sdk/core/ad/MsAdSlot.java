package com.meishu.sdk.core.ad;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: one ad request's placement. */
public class MsAdSlot {
    private final String pid;

    private MsAdSlot(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }

    public static class Builder {
        private String pid;

        public Builder setPid(String pid) {
            this.pid = pid;
            return this;
        }

        /** The stand-in serves one ad a request, whatever the count. */
        public Builder setFetchCount(int fetchCount) {
            return this;
        }

        public MsAdSlot build() {
            return new MsAdSlot(pid);
        }
    }
}
