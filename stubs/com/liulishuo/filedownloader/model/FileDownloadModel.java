// Stand-in for the download library's FileDownloadModel: the served jar cannot stand beside the snapshot stand-ins,
// whose classes it holds too.
package com.liulishuo.filedownloader.model;

public class FileDownloadModel {
    private int id;
    private long soFar;
    private long total;
    private String eTag;
    private String filename;

    public void setId(int id) {
        this.id = id;
    }

    public void setSoFar(long soFar) {
        this.soFar = soFar;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    // A file name is known only when the task's path is a directory.
    public void setFilename(String filename) {
        this.filename = filename;
    }

    public int getId() {
        return id;
    }

    public boolean isLargeFile() {
        return total > Integer.MAX_VALUE;
    }

    public long getSoFar() {
        return soFar;
    }

    public long getTotal() {
        return total;
    }

    public boolean isPathAsDirectory() {
        return filename != null;
    }

    public String getFilename() {
        return filename;
    }

    public String getETag() {
        return eTag;
    }
}
