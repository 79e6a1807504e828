/*
 * A plain holder for one in-app message: its engagement ID, start and expiry timestamps as
 * strings, action URI and event type. The setters store values as given, with no checks.
 */
package com.evdenor.manager;

import android.net.Uri;

/**
 * Pojo of IAM message with engagement id, start ts, expiry time, action uri and event type
 */
public class PIOInAppMessage {
    private String engagementID;
    private String iamStartTS;
    private String iamExpiryTS;
    private Uri iamActionUri;
    private String iamEventType;

    public String getEngagementID() {
        return engagementID;
    }

    public Uri getIamActionUri() {
        return iamActionUri;
    }

    public String getIamEventType() {
        return iamEventType;
    }

    public String getIamExpiryTS() {
        return iamExpiryTS;
    }

    public String getIamStartTS() {
        return iamStartTS;
    }

    public void setEngagementID(String engagementID) {
        this.engagementID = engagementID;
    }

    public void setIamActionUri(Uri iamActionUri) {
        this.iamActionUri = iamActionUri;
    }

    public void setIamEventType(String iamEventType) {
        this.iamEventType = iamEventType;
    }

    public void setIamExpiryTS(String iamExpiryTS) {
        this.iamExpiryTS = iamExpiryTS;
    }

    public void setIamStartTS(String iamStartTS) {
        this.iamStartTS = iamStartTS;
    }

    /**
     * String fields are quoted and the URI is shown through its own toString; null fields appear
     * as null.
     */
    @Override
    public String toString() {
        return "PIOInAppMessage{" +
                "engagementID='" + engagementID + '\'' +
                ", iamStartTS='" + iamStartTS + '\'' +
                ", iamExpiryTS='" + iamExpiryTS + '\'' +
                ", iamActionUri=" + iamActionUri +
                ", iamEventType='" + iamEventType + '\'' +
                '}';
    }
}
