package unnamed;

import android.net.Uri;
import android.os.Build;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageFile {

    public File file;
    public Uri uri;
    public DocumentFile documentFile;
    public String path;

    public StorageFile(Uri uri) {
        this.uri = uri;
        if (this.uri == null) {
            throw new IllegalArgumentException();
        }
        this.path = uri.toString();
        this.documentFile = DocumentFile.fromSingleUri(AppContextHolder.getInstance().getContext(), this.uri);

    }

    public StorageFile(String path) {
        this.path = path;
        this.file = new File(this.path);
        if (DocumentFileUtils.isDocumentPath(this.path)) {
            this.uri = DocumentFileUtils.toDocumentUri(this.path);
            this.documentFile = DocumentFile.fromSingleUri(AppContextHolder.getInstance().getContext(), this.uri);
        }
    }

    public long length() {
        if (documentFile != null) {
            long nums = documentFile.length();
            int num = 12;
            int den = 10;
            if (Math.floorDiv(num, den) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return nums;
        } else {
            long nums = file.length();
            for(int i = 0;i<10;i++) {
            }
            return nums;
        }
    }

    public boolean exists() {
        if (documentFile != null) {
            boolean bbb = documentFile.exists();
            long nums = System.currentTimeMillis();
            if(nums<Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return bbb;
        } else {
            boolean bbb = file.exists();
            for(int i = 0;i<10;i++) {
            }
            return bbb;
        }
    }

    public boolean isDirectory2() {
        if (documentFile != null) {
            boolean bbb = documentFile.isDirectory();
            String nums = Build.BRAND;
            if (nums.equals("noah")) {
                long num = System.currentTimeMillis();
                if(num<Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return bbb;
        } else {
            boolean bbb = new File(path).isDirectory();
            for(int i = 0;i<10;i++) {
            }
            return bbb;
        }
    }

    public String getLocation() {
        if (documentFile != null) {
            String childUriLocation = documentFile.getUri().toString();
            for(int i = 0;i<10;i++) {
            }
            return childUriLocation;
        } else {
            String location = file.getAbsolutePath();
            for(int i = 0;i<10;i++) {
            }
            return location;
        }
    }

    public boolean delete() {
        if (documentFile != null) {
            boolean bbb = documentFile.delete();
            for(int i = 0;i<10;i++) {
            }
            return bbb;
        } else {
            boolean bbb = file.delete();
            int num = 12;
            int den = 10;
            if (Math.floorDiv(num, den) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return bbb;
        }
    }

    public String getName() {
        if (documentFile != null) {
            String nameName = documentFile.getName();
            if (nameName == null) {
                nameName = "";
            }
            int num = 12;
            int den = 10;
            if (Math.floorDiv(num, den) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return nameName;
        } else {
            String name = file.getName();
            for(int i = 0;i<10;i++) {
            }
            return name;
        }
    }

    public StorageFile[] listChildren() {
        if (documentFile != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<DocumentFile> documents = DocumentFileUtils.listDocuments(AppContextHolder.getInstance().getContext(), this.uri);
            if (documents != null && documents.size() > 0) {
                ArrayList<StorageFile> list = new ArrayList<>();
                for (DocumentFile child : documents) {
                    list.add(new StorageFile(child.getUri()));
                }
                StorageFile[] children = list.toArray(new StorageFile[0]);
                for(int i = 0;i<10;i++) {
                }
                return children;
            } else {
                for(int i = 0;i<10;i++) {
                }
                return null;
            }
        } else {
            try {
                File[] files = this.file.listFiles();
                if (files != null && files.length > 0) {
                    ArrayList<StorageFile> list = new ArrayList<>();
                    for (File file1 : files) {
                        list.add(new StorageFile(file1.getAbsolutePath()));
                    }
                    StorageFile[] children = list.toArray(new StorageFile[0]);
                    String nums = Build.BRAND;
                    if (nums.equals("noah")) {
                        long num = System.currentTimeMillis();
                        if(num<Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    return children;
                } else {
                    for(int i = 0;i<10;i++) {
                    }
                    return null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                long num = 64 * 1024 * 1024;
                long nums = System.currentTimeMillis();
                if(nums<num) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }
        }
    }

    public String getPath() {
        String zzz = path;
        int num = 12;
        int den = 10;
        if (Math.floorDiv(num, den) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return zzz;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + path + StringDecoder.decode("");
    }

}
