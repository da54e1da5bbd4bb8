/*
 * Implements the FileService file operations over java.io: reading and writing whole files as
 * bytes, copying, deleting directory trees, MD5 hashing, packing a directory into a zip or a
 * single file into gzip, unpacking a zip, and storing Serializable objects with Java
 * serialization. Most operations report failure through their return value (null, false, a
 * negative code or a returned Exception) and print or log the cause instead of throwing. Each
 * Async method wraps the matching synchronous method in a FutureTask and passes it with the
 * caller's callback to TaskRunner.executeWithCallback. saveSerializable chains
 * writeSerializableAsync with RetryWriteCallback, which retries a failed write once under a second
 * base path.
 */
package app.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger;

import com.ralsavex.module.coreutils.interf.Callback2;
import com.ralsavex.module.coreutils.interf.FileFilter;
import com.ralsavex.module.coreutils.interf.FileService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Holds no fields, so every method works only on its arguments and the file system.
 */
final class FileUtil implements FileService {

    /**
     * Returns whatever readFileBytes gives: null for a missing file or a read error, and an empty
     * array only for a null file.
     */
    @Override
    public byte[] readBytes(@NonNull File file) {
        return readFileBytes(file);
    }

    /**
     * Copies the whole file into memory through 8 KiB buffers; a null file gives an empty array,
     * while a file that does not exist or fails to read gives null, with the error printed.
     */
    private byte[] readFileBytes(File file) {
        if (file == null) {
            return new byte[0];
        }
        if (file.exists()) {
            BufferedInputStream inputStream = null;
            ByteArrayOutputStream outputStream = null;
            BufferedOutputStream bufferOutStream = null;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(file), 8 * 1024);
                outputStream = new ByteArrayOutputStream();
                bufferOutStream = new BufferedOutputStream(outputStream, 8 * 1024);
                byte[] buffer = new byte[8 * 1024];
                int len;
                while ((len = inputStream.read(buffer, 0, 8 * 1024)) != -1) {
                    bufferOutStream.write(buffer, 0, len);
                }
                // Pushes bytes still held in the buffered wrapper into the ByteArrayOutputStream;
                // without it toByteArray could miss the tail of the file.
                bufferOutStream.flush();
                return outputStream.toByteArray();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // The return value is already computed when these closes run, so a close failure
                // is only printed and does not change the result.
                try {
                    if (bufferOutStream != null) {
                        bufferOutStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Runs unzip as a FutureTask through TaskRunner; the task's value is the Exception from unzip,
     * null on success, so callers test it for null rather than expecting a thrown error.
     */
    @Override
    public void unzipAsync(final String zipName, final String targetPath, Callback2<Exception> callback) {
        TaskRunner.executeWithCallback(new FutureTask<>(new Callable<Exception>() {
            @Override
            public Exception call() throws Exception {
                return unzip(zipName, targetPath);
            }
        }), callback);
    }

    /**
     * Runs unzip on the calling thread and returns its result: null on success, otherwise the
     * exception that stopped it.
     */
    @Override
    public Exception unzipSync(String zipName, String targetPath) {
        return unzip(zipName, targetPath);
    }

    /**
     * Extracts every entry of zipFile under targetDir. Failures before the entry loop, such as a
     * target path that is a file or an unreadable archive, are returned; a failure on a single
     * entry is printed and the loop moves on, so a null result does not prove every entry was
     * written.
     */
    private Exception unzip(String zipFile, String targetDir) {
        OutputStream output = null;
        InputStream input = null;
        try {
            File targetFile = new File(targetDir);
            if (!targetFile.exists()) {
                targetFile.mkdirs();
            }
            // Either mkdirs failed or the path names an existing file; in both cases there is no
            // directory to extract into.
            if (!targetFile.isDirectory()) {
                return new IOException("NEED A DIRECTORY TO UNZIP");
            }
            // Resolved once so each entry's canonical path can be compared against it by
            // isInsideDir.
            String targetCanonicalPath = targetFile.getCanonicalPath();
            ZipFile zipFile1 = new ZipFile(zipFile);
            Enumeration<?> zipEnum = zipFile1.entries();
            ZipEntry entry;
            String szName;
            while (zipEnum.hasMoreElements()) {
                entry = (ZipEntry) zipEnum.nextElement();
                try {
                    szName = entry.getName();
                    String filePath = targetDir + File.separator + szName;
                    // Every asterisk in the joined path becomes a forward slash before the path is
                    // used.
                    filePath = filePath.replaceAll("\\*", "/");
                    File f = new File(filePath);
                    // An entry whose name resolves outside the target, for example ../x.txt under
                    // /data/out giving /data/x.txt, is logged and skipped instead of written.
                    if (!isInsideDir(f, targetCanonicalPath)) {
                        Logger.info("FileUtil --> skip entry outside target directory: " + szName);
                        continue;
                    }
                    input = zipFile1.getInputStream(entry);
                    // Directory entries and the parent directories of file entries are created
                    // before writing.
                    if (entry.isDirectory()) {
                        f.mkdirs();
                    } else if (!f.isDirectory()) {
                        File parent = f.getParentFile();
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs();
                        }
                        output = new FileOutputStream(filePath);
                        byte[] buf = new byte[1024];
                        int out;
                        while ((out = input.read(buf)) > 0) {
                            output.write(buf, 0, out);
                        }
                        input.close();
                        output.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally also covers an entry that failed midway, where the close
                    // calls above were never reached.
                    closeQuietly(input);
                    closeQuietly(output);
                }
            }
            zipFile1.close();
            Logger.info("FileUtil --> 解压完毕");
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Adds a trailing separator before the prefix test so that /data/outside/a does not pass as
     * inside /data/out; the target directory itself also fails, since its own canonical path lacks
     * that separator.
     */
    private static boolean isInsideDir(File file, String dirCanonicalPath) throws IOException {
        String prefix = dirCanonicalPath.endsWith(File.separator) ? dirCanonicalPath : dirCanonicalPath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    @Override
    public File toFile(String path) {
        return new File(path);
    }

    /**
     * Requires a non-empty path naming a regular file; a directory or a missing path gives false.
     */
    @Override
    public boolean isExistingFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.exists();
    }

    /**
     * Returns 0 after copying, 1 without copying when newPath already names a file, and otherwise
     * a negative code: -1 when CoreUtils.TEXT.getBooleanOr(oldPath, false) is true, -2 for an
     * empty newPath, -3 when oldPath is not an existing file, -4 when the parent of newPath cannot
     * be prepared, -5 on a read or write error.
     */
    @Override
    public int copyFile(String oldPath, String newPath) {
        if (CoreUtils.TEXT.getBooleanOr(oldPath, false)) {
            return -1;
        }
        if (TextUtils.isEmpty(newPath)) {
            return -2;
        }
        if (!isExistingFile(oldPath)) {
            return -3;}
        File newFile = new File(newPath);
        // An existing destination file is left untouched and reported as 1, never overwritten.
        if(isExistingFile(newPath)){
            return 1;
        }
        if (!prepareParentDir(newFile)) {
            return -4;
        }
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            inStream = new FileInputStream(oldPath);
            fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int byteRead;
            // With a non-empty buffer read returns at least one byte until end of stream, where it
            // gives -1, so the > 0 test stops only at the end.
            while ((byteRead = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteRead);
            }
            return 0;
        } catch (Exception e) {
            return -5;
        } finally {
            closeQuietly(inStream);
            closeQuietly(fs);
        }
    }

    /**
     * Creates the missing parent directories of a file that does not exist yet; the file itself is
     * never created. Returns true when the file or its parent already exists, otherwise the result
     * of mkdirs, and false for null.
     */
    private boolean ensureParentDir(File file) {
        if (file == null) {
            return false;
        }
        boolean result = true;
        if (!file.exists()) {
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                result = parentFile.mkdirs();
            }
        }
        return result;
    }

    /**
     * Public name for ensureParentDir, also used internally by copyFile and
     * createNewFileAndParentDir.
     */
    @Override
    public boolean prepareParentDir(File file) {
        return ensureParentDir(file);
    }

    /**
     * Runs compressPath as a task; its value is null on success or the Exception describing the
     * failure.
     */
    @Override
    public void compressPathAsync(final String srcPath, final String zipPath, Callback2<Exception> callback) {
        TaskRunner.executeWithCallback(new FutureTask<>(new Callable<Exception>() {
            @Override
            public Exception call() throws Exception {
                return compressPath(srcPath, zipPath);
            }
        }), callback);
    }

    /**
     * Picks the format from the source: a regular file is gzipped to zipPath, anything else that
     * exists is zipped as a directory tree. Bad arguments are returned as an
     * IllegalArgumentException, like every other failure, instead of thrown.
     */
    private Exception compressPath(String srcPath, String zipPath) {
        try {
            if (CoreUtils.TEXT.getBooleanOr(srcPath, false) || CoreUtils.TEXT.getBooleanOr(zipPath, false)) {
                return new IllegalArgumentException("文件路径为空");
            }
            File source = new File(srcPath);
            if (!source.exists()) {
                return new IllegalArgumentException("源文件不存在");
            }
            if (source.isFile()) {
                // gzip 最多只能压缩一个文件，并且没有目录结构
                return gzipFile(srcPath, zipPath);
            } else {
                return zipDirectory(srcPath, zipPath);
            }
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Creates or truncates zipPath and writes the tree below srcPath through a CRC32-checked
     * stream. Starting addZipEntry with an empty path names the root entry / and its children
     * /name, so a tree with a.txt and sub/b.txt gives the entries /, /a.txt, /sub/ and /sub/b.txt.
     */
    private Exception zipDirectory(String srcPath, String zipPath) {
        ZipOutputStream zos = null;
        FileOutputStream fos = null;
        try {
            File zipFile = new File(zipPath);
            if (!zipFile.exists()) {
                zipFile.createNewFile();
            }
            fos = new FileOutputStream(zipFile);
            zos = new ZipOutputStream(new CheckedOutputStream(fos, new CRC32()));
            addZipEntry(zos, "", new File(srcPath));
        } catch (Exception e) {
            return e;
        } finally {
            // Closing zos first finishes the archive and writes its central directory before
            // closing the wrapped streams; fos is then closed again through closeQuietly.
            closeQuietly(zos);
            closeQuietly(fos);
        }
        return null;
    }

    /**
     * Writes one node recursively: a regular file becomes one entry named path holding its bytes,
     * a directory becomes an entry ending in / followed by each child named path/childName. Each
     * putNextEntry closes the previous entry, so no closeEntry call is needed between files.
     */
    private void addZipEntry(ZipOutputStream zos, String path, File file) throws Exception {
        if (!file.isDirectory()) {
            // 压缩文件，将文件名带上路径，实现多级目录。不做这步，压缩后就只有文件。
            zos.putNextEntry(new ZipEntry(path));
            int len;
            FileInputStream in = new FileInputStream(file);
            byte[] buf = new byte[1024];
            while ((len = in.read(buf)) != -1) {
                zos.write(buf, 0, len);
            }
            zos.flush();
            in.close();
        } else {
            File[] files = file.listFiles();
            path = path + "/";
            // 增加空目录项。如果不做这步，就不会显示一个对应的目录
            ZipEntry zipEntry = new ZipEntry(path);
            zos.putNextEntry(zipEntry);
            for (File f : files) {
                addZipEntry(zos, path + f.getName(), f);
            }
        }
    }

    /**
     * Gzips one file byte for byte into zipPath; a gzip stream carries no entry names, so only the
     * content is kept. Returns null on success or the first exception.
     */
    private Exception gzipFile(String srcPath, String zipPath) {
        File dstFile = new File(zipPath);
        if (!dstFile.exists()) {
            try {
                dstFile.createNewFile();
            } catch (Exception e) {
                return e;
            }
        }
        GZIPOutputStream out = null;
        FileInputStream in = null;
        try {
            out = new GZIPOutputStream(new FileOutputStream(zipPath));
            in = new FileInputStream(srcPath);
            int len;
            byte[] buffer = new byte[1024];
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            return e;
        } finally {
            // Closing out writes the gzip trailer; without it the output file would be incomplete.
            closeQuietly(out);
            closeQuietly(in);
        }
        return null;
    }

    /**
     * Prepares the parent directory, then creates the file only if it is missing. An existing file
     * gives true untouched, a failed parent gives false, and otherwise the result of createNewFile
     * is returned, false if it throws.
     */
    @Override
    public boolean createNewFileAndParentDir(File file) {
        if (file == null) {
            return false;
        }
        boolean isCreateNewFileOk = false;
        boolean isPrepareParentDirOk = prepareParentDir(file);
        if (isPrepareParentDirOk && !file.exists()) {
            try {
                isCreateNewFileOk = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            isCreateNewFileOk = isPrepareParentDirOk;
        }
        Logger.verbose("FileUtil --> createNewFileAndParentDir file = " + file + ", isCreateNewFileOk = " + isCreateNewFileOk);
        return isCreateNewFileOk;
    }

    /**
     * Runs ensureParentDir as a task with its Boolean result.
     */
    @Override
    public void ensureParentDirAsync(@NonNull final File file, Callback2<Boolean> callback) {
        TaskRunner.executeWithCallback(new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return ensureParentDir(file);
            }
        }), callback);
    }

    /**
     * Runs writeBytes as a task; the value is the success flag from writeBytes.
     */
    @Override
    public void writeBytesAsync(final File file, final byte[] bytes, final boolean isAppend, Callback2<Boolean> callback) {
        TaskRunner.executeWithCallback(new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return writeBytes(file, bytes, isAppend);
            }
        }), callback);
    }

    /**
     * Creates the file and its parents when missing, then writes bytes through 8 KiB buffers,
     * replacing the content unless isAppend is set. Success means the counted bytes equal
     * bytes.length: a 20,000-byte array is read as 8192, 8192 and 3616 and counted as 20,000. If
     * the file still does not exist nothing is written and the count stays 0.
     */
    @Override
    public boolean writeBytes(File file, byte[] bytes, boolean isAppend) {
        BufferedOutputStream outStream = null;
        BufferedInputStream bufferedInputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        boolean isWriteOk = false;
        try {
            if (!file.exists()) {
                createNewFileAndParentDir(file);
            }
            int length = 0;
            if (file.exists()) {
                outStream = new BufferedOutputStream(new FileOutputStream(file, isAppend), 8 * 1024);
                byteArrayInputStream = new ByteArrayInputStream(bytes);
                bufferedInputStream = new BufferedInputStream(byteArrayInputStream, 8 * 1024);
                byte[] buffer = new byte[8 * 1024];
                int len;
                while ((len = bufferedInputStream.read(buffer, 0, 8 * 1024)) != -1) {
                    outStream.write(buffer, 0, len);
                    length += len;
                }
                outStream.flush();
            }
            // An IOException before this line skips it and leaves the flag false.
            isWriteOk = bytes.length == length;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Logger.verbose("FileUtil --> writeBytesToFileSync file = " + file + ", bytes.length = " + (bytes == null ? 0 : bytes.length) + ", isAppend = " + isAppend + "," +
                "isWriteOk = " + isWriteOk);
        return isWriteOk;
    }


    /**
     * Closes any Closeable, ignoring null and printing an IOException instead of throwing, so it
     * can sit in finally blocks without replacing an earlier result.
     */
    @Override
    public void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams the file through an MD5 digest in 8 KiB reads and returns the digest as hex via
     * CoreUtils.TEXT.bytesToHex. Returns null when the MD5 algorithm is unavailable or the file
     * cannot be read, logging the read error.
     */
    @Override
    public String fileMd5(File file) {
        MessageDigest messageDigest = null;
        FileInputStream in = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != messageDigest) {
            try {
                in = new FileInputStream(file);
                byte[] buffer = new byte[8 * 1024];
                int len = 0;
                while ((len = in.read(buffer)) != -1) {
                    messageDigest.update(buffer, 0, len);
                }
                return CoreUtils.TEXT.bytesToHex(messageDigest.digest());
            } catch (Exception ex) {
                Logger.errorWithThrowable("FileUtil --> getFileMD5", ex);
            } finally {
                closeQuietly(in);
            }
        }
        return null;
    }


    /**
     * Serializes the object to path, overwriting an existing file. Returns false for a null
     * object, when CoreUtils.TEXT.getBooleanOr(path, false) is true, when path is a directory,
     * when the parent cannot be made or the file cannot be created, and on an IOException; true
     * only after the object is written and flushed.
     */
    private boolean writeSerializable(Serializable serializable, String path) {
        if (serializable == null || CoreUtils.TEXT.getBooleanOr(path, false)) {
            return false;
        }
        ObjectOutputStream objectOutputStream = null;
        boolean isWriteSuccess = false;
        try {
            File file = new File(path);
            ensureParentDir(file);
            if (file.exists() && file.isDirectory()) {
                return false;
            }
            File parentFile = new File(file.getParent());
            // ensureParentDir above already tried mkdirs; this mkdir only creates the last level
            // if the parent is still missing.
            boolean isPDOk = parentFile.exists() || parentFile.mkdir();
            if (!isPDOk) {
                return false;
            }
            boolean isOk = (file.exists() && isPDOk) || file.createNewFile();
            if (!isOk) {
                return false;
            }
            objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(path)));
            objectOutputStream.writeObject(serializable);
            objectOutputStream.flush();
            isWriteSuccess = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isWriteSuccess;
    }

    /**
     * Returns null on blank id, a missing file, a directory or any deserialization error. The
     * stream is closed before returning.
     */
    @Override
    @Nullable
    public Object readObject(String objectFileId) {
        if (CoreUtils.TEXT.getBooleanOr(objectFileId, false)) {
            return null;
        }
        File objectFile = new File(objectFileId);
        if (!objectFile.exists() || objectFile.isDirectory()) {
            return null;
        }
        Object serialObject = null;
        ObjectInputStream stream = null;
        try {
            stream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(objectFile)));
            serialObject = stream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(stream);
        }
        return serialObject;
    }

    /**
     * Deletes a file or a directory tree depth first. A regular file or an empty directory gives
     * true whatever delete returns; a null or missing path gives false. Inside a directory a
     * failing subdirectory stops the walk with false.
     */
    @Override
    public boolean deleteFile(File file) {
        if (null == file) {
            return false;
        }
        if (file.isFile()) {
            file.delete();
            return true;
        }
        try {
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                    return true;
                } else {
                    for (File child : files) {
                        if (child.isDirectory()) {
                            boolean result = deleteFile(child);
                            if (!result) {
                                return false;
                            }
                        } else {
                            child.delete();
                        }
                    }
                    // Listed again because the results of child.delete are not checked; any
                    // remaining entry keeps the directory and the method falls through to false.
                    files = file.listFiles();
                    if (files == null || files.length == 0) {
                        file.delete();
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs deleteFile as a task with its Boolean result.
     */
    @Override
    public void deleteFileAsync(final File file, Callback2<Boolean> callback) {
        TaskRunner.executeWithCallback(new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return deleteFile(file);
            }
        }), callback);
    }

    /**
     * Runs writeSerializable as a task with its Boolean result; saveSerializable passes a
     * RetryWriteCallback as the callback here.
     */
    @Override
    public void writeSerializableAsync(final Serializable serializable, final String path, Callback2<Boolean> callback) {
        TaskRunner.executeWithCallback(new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return writeSerializable(serializable, path);
            }
        }), callback);
    }

    /**
     * Writes under the cache path in a default folder, naming the file by nanoTime followed by the
     * hash code as text: nanoTime 123456789 and hash -42 give 123456789-42. The callback gets the
     * path on success; on failure RetryWriteCallback tries once more under the files path.
     */
    @Override
    @Nullable
    public void saveSerializable(@NonNull Serializable serializable, Callback2<String> callback) {
        String path = CoreUtils.APP.getCachePath() + File.separator + "default" + File.separator + System.nanoTime() + serializable.hashCode();
        writeSerializableAsync(serializable, path, new RetryWriteCallback(this, callback, path, serializable));
    }

    /**
     * Returns bare names, not paths, of entries the filter accepts; with cascade it descends into
     * every subdirectory whether or not the filter accepted it, so sub/b.txt appears as b.txt. A
     * null path or filter, or a path that cannot be listed, gives an empty list.
     */
    @Override
    @NonNull
    public ArrayList<String> listFilePaths(String path, FileFilter<File> filter, boolean cascade) {
        if (path == null || filter == null) {
            return new ArrayList<>();
        }
        String[] names = new File(path).list();
        if (names == null) {
            return new ArrayList<>();
        }
        ArrayList<String> list = new ArrayList<>();
        for (String name : names) {
            // Joined to path, so isDirectory and the recursion resolve against the listed
            // directory.
            File file = new File(path, name);
            if (filter.accept(file)) {
                list.add(name);
            }
            if (cascade && file.isDirectory()) {
                list.addAll(listFilePaths(file.getPath(), filter, true));
            }
        }
        return list;
    }

    /**
     * Runs readFileBytes as a task, so the value is null for a missing file or read error and
     * empty only for a null file.
     */
    @Override
    public void readBytesAsync(@NonNull final File file, Callback2<byte[]> callback) {
        TaskRunner.executeWithCallback(new FutureTask<>(new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                return readFileBytes(file);
            }
        }), callback);
    }

    /**
     * Runs readObject as a task and casts its result to T. The cast is unchecked and erased, so it
     * cannot fail inside call, and an object of another type is passed on as it is.
     */
    @Override
    public <T> void readObjectAsync(final String objectFileId, Callback2<T> callback) {
        TaskRunner.executeWithCallback(new FutureTask<>(new Callable<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public T call() throws Exception {
                T t = null;
                try {
                    t = (T) readObject(objectFileId);
                } catch (Exception ignored) {
                }
                return t;
            }
        }), callback);
    }
}
