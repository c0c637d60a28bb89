// Stand-in for the download library's FileDownloadModel: the callers use getter names the served jar lacks.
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

    // id
    public int o00oOoo0() {
        return id;
    }

    // large file: the total does not fit an int
    public boolean ooO00oo0() {
        return total > Integer.MAX_VALUE;
    }

    // so-far bytes
    public long oo0oOooo() {
        return soFar;
    }

    // total bytes
    public long OO000O() {
        return total;
    }

    // path is a directory
    public boolean o0O0Oo0o() {
        return filename != null;
    }

    // file name
    public String o0OO00O() {
        return filename;
    }

    // etag
    public String oo00oOoo() {
        return eTag;
    }
}
