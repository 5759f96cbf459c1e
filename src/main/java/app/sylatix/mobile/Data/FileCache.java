package app.sylatix.mobile.Data;

import android.content.Context;

import java.io.File;

/**
 * Files of downloaded content in the app's cache folder, one file a url, named by the url's hash.
 */
public class FileCache {

    private File cacheDir;

    public FileCache(Context context){
        // The folder is made once, here, so the files that getFile names can be written into it.
        cacheDir = new File(context.getCacheDir(), "sylatix");
        if(!cacheDir.exists())
            cacheDir.mkdirs();
    }

    public File getFile(String url){
        // Urls with equal hashCode values map to the same file.
        return new File(cacheDir, String.valueOf(url.hashCode()));
    }

    public void Remove(String url){
        getFile(url).delete();
    }
}
