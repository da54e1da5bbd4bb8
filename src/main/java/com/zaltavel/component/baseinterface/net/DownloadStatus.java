/*
 * Tracks the byte counts of a download plus an active flag, and formats them for display as sizes,
 * a progress string and a percentage. It passes between processes through Parcelable, so
 * writeToParcel and the parcel constructor must keep the same field order.
 */
package com.zaltavel.component.baseinterface.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 下载状态
 */
public class DownloadStatus implements Parcelable {


    public boolean active = false;
    private long totalBytes;
    private long downloadedBytes;

    public DownloadStatus() {
    }

    public DownloadStatus(long downloaded, long total) {
        this.downloadedBytes = downloaded;
        this.totalBytes = total;
    }

    public DownloadStatus(boolean active, long downloaded, long total) {
        this.active = active;
        this.downloadedBytes = downloaded;
        this.totalBytes = total;
    }


    /**
     * Order is active, total, downloaded; total comes before downloaded here, unlike in the
     * constructor arguments.
     */
    protected DownloadStatus(Parcel in) {
        active = in.readByte() != 0;
        totalBytes = in.readLong();
        downloadedBytes = in.readLong();
    }

    public static final Creator<DownloadStatus> CREATOR = new Creator<DownloadStatus>() {
        @Override
        public DownloadStatus createFromParcel(Parcel in) {
            return new DownloadStatus(in);
        }

        @Override
        public DownloadStatus[] newArray(int size) {
            return new DownloadStatus[size];
        }
    };

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    /**
     * False for an empty download of 0 of 0 bytes, because downloadedBytes must be positive.
     */
    public boolean isComplete() {
        return downloadedBytes > 0 && downloadedBytes == totalBytes;
    }

    public String formatTotal() {
        return formatSize(totalBytes);
    }

    public String formatDownloaded() {
        return formatSize(downloadedBytes);
    }

    public String formatProgress() {
        return formatDownloaded() + "/" + formatTotal();
    }

    public String formatPercent() {
        // A zero total gives 0 instead of dividing by zero; e.g. 512 of 2048 bytes gives 0.25,
        // which an English locale shows as 25.00%.
        float radio = totalBytes == 0 ? 0f : (downloadedBytes * 1.0f / totalBytes);
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(2);
        return nf.format(radio);
    }

    /**
     * Picks the largest unit whose value is above 1, dividing by 1024 per step; e.g. 1536 gives
     * 1.50 KB, while exactly 1024 is not above 1 KB and prints as 1024.00 B.
     */
    public String formatSize(long size) {
        double bytes = size;
        double kilobyte = bytes / 1024;
        double megabyte = kilobyte / 1024;
        double gigabyte = megabyte / 1024;
        double terabyte = gigabyte / 1024;
        // Uses the default locale's symbols, so the decimal separator may be a comma.
        DecimalFormat df = new DecimalFormat("0.00");

        String result;
        if (terabyte > 1) {
            result = df.format(terabyte).concat(" TB");
        } else if (gigabyte > 1) {
            result = df.format(gigabyte).concat(" GB");
        } else if (megabyte > 1) {
            result = df.format(megabyte).concat(" MB");
        } else if (kilobyte > 1) {
            result = df.format(kilobyte).concat(" KB");
        } else {
            result = df.format(bytes).concat(" B");

        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeLong(totalBytes);
        dest.writeLong(downloadedBytes);
    }
}
