/*
 * Static helpers for the local filesystem and the app's assets: existence checks, creating,
 * reading, overwriting and recursively deleting files, and resolving the app's internal and
 * external files directories. I/O errors are caught and printed rather than thrown, so failure
 * shows up as false or an empty string. readFileText, createFile and deleteRecursively all go
 * through fileExists and share its empty-path rule. readAssetText opens an asset only after
 * assetExists has found its name in the listing of the asset's parent folder.
 */
package app.storage;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.core.singleton.Singleton;
import app.strings.StringDecoder;
import com.util.TextDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class FileUtils extends Singleton {
    private static final int BUFFER_SIZE = 1024;
    private static final String CONSTANT_TEXT = StringDecoder.decode(new byte[]{}, 25);

    /**
     * 检查给定的文件路径是否是一个有效的目录。
     *
     * @param path 要检查的目录路径
     * @return 如果路径指向一个有效的目录，则返回 true；否则返回 false
     */
    public static boolean isExistingDirectory(String path){
        // 检查给定的文件路径是否为空或无效
        if (TextUtils.isEmpty(path)) {
            // TextUtils.isEmpty treats null and "" alike, so no File is ever built from null here.
            return false;
        }

        File fileDir = new File(path);

        // An existing regular file gives false, and isDirectory() is also false when the path is
        // missing.
        return fileDir.exists() && fileDir.isDirectory();
    }

    /**
     * 从Assets中读取文本文件内容
     */
    public static String readAssetText(String pathFile, Context context) {
        // A missing asset yields "", which callers cannot tell apart from an empty asset.
        if (!assetExists(pathFile, context)) return "";

        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(pathFile);
            final byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // StandardCharsets exists only from API 19 (KITKAT), so older devices look the charset
            // up by name instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                return new String(buffer, StandardCharsets.UTF_8);
            }
            return new String(buffer, Charset.forName(StringDecoder.decode(new byte[]{}, 237)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 从Resource中读取文本文件内容
     */
    public static String readResourceText(String pathFile, Context context) {
        if(null == context) return "";

        // The path is resolved as a classpath resource through the class loader of the context's
        // class, not through AssetManager, and a null stream means it was not found.
        InputStream inputStream = context.getClass().getClassLoader().getResourceAsStream(pathFile);
        if(null == inputStream) return "";

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        try {
            while (br.ready()){
                // readLine() drops line terminators and nothing is put back between lines, so a
                // resource holding "a\nb" comes back as "ab".
                stringBuilder.append(br.readLine());
            }
            br.close();
        }catch (IOException ignored){
            return "";
        }

        return stringBuilder.toString();
    }

    public static boolean fileExists(String path){
        // 检查给定的文件路径是否为空或无效
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    public static boolean createFile(String path){
        // 文件已存在则不创建
        if (fileExists(path)) {
            // An existing path gives false, which is the same result as a failed creation.
            return false;
        }
        try {
            // Missing parent directories are not created: File.createNewFile throws IOException in
            // that case, and the method ends in false.
            return new File(path).createNewFile();
        }catch (IOException ignored){
            ignored.printStackTrace();
        }
        return false;
    }

    /**
     * 读取文件的文本内容
     * @param path 文件路径
     */
    public static String readFileText(String path){
        // 检查给定的文件路径是否为空或无效
        if (!fileExists(path)) {
            // A directory passes this check but then fails to open, which leaves buffer null and
            // ends in "".
            return "";
        }

        FileInputStream inputStream = null;
        byte[] buffer = null;
        try {
            inputStream = new FileInputStream(new File(path));
            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // This covers the case where read() threw before the close inside the try. Closing a
            // FileInputStream a second time has no effect.
            if (null != inputStream) {
                try {
                    inputStream.close();
                }catch (IOException ignored){
                    ignored.printStackTrace();
                }
            }
        }
        if (null == buffer) return "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            return new String(buffer, StandardCharsets.UTF_8);
        }
        return new String(buffer, Charset.forName(StringDecoder.decode(new byte[]{}, 40)));
    }

    /**
     * 文档覆盖式写入。将字符串text写入到指定的文件路径中， 这将有一个副作用，覆盖文件。
     */
    public static void writeTextToFile(String path, String text) {
        try {
            // Nothing is written, and no error is raised, unless the external storage state equals
            // the decoded constant.
            if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, 49))) {
                File file = new File(path);
                // append=false truncates an existing file before the new text is written.
                FileOutputStream fostream = new FileOutputStream(file, false);
                /* 将字符串text写入到文件中 */
                fostream.write(text.getBytes(TextDecoder.decode(new byte[]{}, 60)));
                fostream.close();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 获取getFilesDir路径
     * context.getFilesDir().getAbsolutePath() 是获取应用程序私有目录的绝对路径
     */
    public static String getFilesDirPath(Context context){
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 获取getExternalFilesDir路径
     * context.getExternalFilesDir().getAbsolutePath() 是获取外部存储的应用程序专用目录的绝对路径
     */
    public static String getExternalFilesDirPath(Context context){
        // getExternalFilesDir returns null when shared storage is unavailable, and the method then
        // returns "".
        File file = context.getExternalFilesDir(null);
        if (null != file) {
            return file.getAbsolutePath();
        }
        return "";
    }

    public static boolean hasFiles(String path){
        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles();
            // listFiles() returns null for a regular file, so only a directory with at least one
            // entry gives true.
            return null != files && files.length > 0;
        }
        return false;
    }

    /**
     * 判断Assets中文件是否存在。
     */
    public static boolean assetExists(String pathFile, Context context) {
        // 检查给定的文件路径是否为空或无效
        if (TextUtils.isEmpty(pathFile)) {
            return false;
        }

        AssetManager assetManager = context.getAssets();

        try {
            String[] fileList;
            String path = "";
            // When the first decoded marker occurs after index 0, the path is split in two. The
            // text before the last occurrence of the second marker becomes the folder to list, and
            // the text after the last occurrence of the third marker becomes the name to match. If
            // the marker is absent or sits at index 0, the whole input is matched against the
            // asset root "".
            if (pathFile.lastIndexOf(TextDecoder.decode(new byte[]{}, 62)) > 0){
                path = pathFile.substring(0, pathFile.lastIndexOf(TextDecoder.decode(new byte[]{}, 65)));
                pathFile = pathFile.substring(pathFile.lastIndexOf(TextDecoder.decode(new byte[]{}, 50)) + 1, pathFile.length());
            }
            // 读取Assets文件夹中的所有文件，并存储到字符串数组中
            fileList = assetManager.list(path);
            if (null != fileList) {
                for (String name : fileList) {
                    // 判断文件名是否与给定的文件路径相匹配
                    if (name.equals(pathFile)) {
                        // The match is exact and case-sensitive against entries directly in that
                        // folder, so a subfolder name matches too.
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 递归删除目录下的文件
     *
     * @param path 要删除的目录或文件的路径
     * @return 如果文件被成功删除，则返回true；否则返回false
     */
    public static boolean deleteRecursively(String path){
        // 检查文件是否存在
        if (fileExists(path)){

            File file = new File(path);
            if (file.isFile()){
                return file.delete();
            }
            if (file.isDirectory()){
                File[] files = file.listFiles();
                if (null != files){
                    for (File subFile : files){
                        // Children are deleted first because File.delete() fails on a non-empty
                        // directory. Their results are ignored, so a single undeletable child
                        // makes the final delete() return false.
                        deleteRecursively(subFile.getAbsolutePath());
                    }
                }
                return file.delete();
            }
        }

        // Also reached for an empty or missing path.
        return false;
    }

}
