package jp.obvanex.sdk.android;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class HtmlCacheLoader implements HtmlLoader{
    private final String htmlDir;
    private final String zipPath;
    /**
     * Created with the constructing thread's Looper, which must exist; load results are delivered
     * on that thread.
     */
    Handler handler = new Handler();
    String indexUrl;
    public HtmlCacheLoader(Context context, String zipPath, int id) {
        this.zipPath = zipPath;
        // Each id gets its own folder under files/WebApiManager/htmls; for example, id 7 uses
        // .../htmls/7.
        htmlDir = context.getFilesDir().getAbsolutePath() + "/WebApiManager/htmls/" + String.valueOf(id);
        File dir = new File(htmlDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
    final void unzip() throws Exception {
        ZipInputStream zis = null;
        try {
            String dirPath = htmlDir + "/output/";
            File filddir = new File(dirPath);
            // Canonical form of the output folder, used as the base for the path check below.
            String prefixPath = filddir.getCanonicalPath();
            if (filddir.exists()) {
                // The earlier extraction is removed first, so stale files cannot be picked as the
                // entry page.
                deleteRecursive(filddir);
            }
            filddir.mkdirs();
            byte[] buffer = new byte[1024];
            InputStream fis = new FileInputStream(zipPath);
            InputStream fi = new BufferedInputStream(fis);
            zis = new ZipInputStream(fi);
            ZipEntry ze;
            List<String> files = new ArrayList<String>();
            while ((ze = zis.getNextEntry()) != null) {
                String filename = ze.getName();
                String path = dirPath + filename;
                if (ze.isDirectory()) {
                    continue;
                }
                File file = new File(path);
                String canonicalPath = file.getCanonicalPath();
                // reject entries that would be written outside the output directory
                if (!canonicalPath.startsWith(prefixPath + File.separator)) {
                    // For example, an entry named ../x.html resolves beside output and is
                    // rejected; SecurityException is unchecked, so it escapes the IOException
                    // handlers and leaves unzip.
                    throw new SecurityException();
                }
                File parentDir = new File(file.getParent());
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                file.createNewFile();

                // Any name that contains .html is a candidate entry page.
                if (filename.contains(".html")) {
                    files.add(path);
                }

                // Now write the content of the file to the disk
                FileOutputStream fout = new FileOutputStream(path);
                try {
                    int len;
                    while ((len = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, len);
                    }
                    fout.flush();
                } finally {
                    fout.close();
                }
                zis.closeEntry();
            }
            String url = null;

            // A single HTML file is used whatever its name; otherwise the first path containing
            // index.html wins, so [a.html, sub/index.html] picks sub/index.html.
            if(files.size() == 1) {
                url = "file://" + files.get(0);
            } else {
                for (String file: files) {
                    if(file.contains("index.html")) {
                        url = file;
                        break;
                    }
                }
                if (url != null) url = "file://" + url;
            }
            if (url != null) indexUrl = url;
            // Also covers zero HTML files, or several files with none named index.html.
            if (indexUrl == null) {
                throw new Exception("unzip failure: index.html not found");
            }
            zis.close();
            return;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    private static void deleteRecursive(File f) {
        // listFiles returns null for plain files, which ends the recursion before the delete.
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteRecursive(c);
            }
        }
        f.delete();
    }
    @Override
    public void load(LoadCallback callback) {
        // Once indexUrl is set, load returns without calling the callback.
        if(indexUrl == null) {
            new Thread(new UnzipTask(this, callback)).start();
        }
    }
}
