/*
 * Command-line tool that reads a project root from standard input, collects .jpg and .png files
 * from res/drawable* folders, and prints those whose base name appears in no .xml or .java file
 * under res or src. getFileList appends into the static scannedFiles list, so main clears it
 * between the two walks and merges each result into yinFiles. Twelve MRunnable threads then each
 * take a slice of mDrawables, read every reference file as text and search it for the name, adding
 * unmatched images to findUnUseDrable. Paths are joined with backslash separators.
 */
package com.talrera.lib.update;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 搜索代码，是否使用了资源
 * 
 */
public class ScannerCode {
    /**
     * Filled in main before the worker threads start; the workers only read it.
     */
    public static ArrayList<File> mDrawables;
    public static List<File> yinFiles = new ArrayList<File>();
    /**
     * Accumulator shared across the recursive calls; getFileList returns this same list object.
     */
    static ArrayList<File> scannedFiles = new ArrayList<File>();
    public static ArrayList<File> findUnUseDrable = new ArrayList<File>();

    /**
     * When the path is not a readable directory, listFiles gives null and the accumulator is
     * returned unchanged.
     */
    public static List<File> getFileList(String path) {

        File dir = new File(path);
        // if no files, return
        File[] files = dir.listFiles();
        if (files == null)
            return scannedFiles;
        for (int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            if (files[i].isDirectory()) {
                getFileList(files[i].getAbsolutePath());
            } else if (fileName.endsWith(".xml") || fileName.endsWith(".java")) {
                String strFileName = files[i].getAbsolutePath();
                System.out.println("---" + strFileName);
                scannedFiles.add(files[i]);
            }
        }

        return scannedFiles;

    }

    /**
     * 用于将流转为字符串
     */
    public static String inputStream2String(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuffer sb = new StringBuffer();
        String line = null;

        // Line breaks are dropped, so text on adjacent lines runs together; bytes are decoded with
        // the platform default charset.
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    public static void main(String[] args) {
        Scanner in = new Scanner(System.in);
        System.out.println("-----------------欢迎使用QRT资源清理工具-------------");
        System.out.println("输入工程的根目录");

        String rootDir = in.nextLine();
        File[] files = new File(rootDir + "\\res").listFiles();
        ArrayList<File> fileL = new ArrayList<File>();
        mDrawables = new ArrayList<File>();
        for (int i = 0; i < files.length; i++) {
            // Only subfolders whose names begin with "drawable" count, such as drawable-hdpi.
            if (files[i].getName().startsWith("drawable")) {
                fileL.add(files[i]);
            }
        }

        for (File file : fileL) {
            File[] files2 = file.listFiles();
            for (int i = 0; i < files2.length; i++) {
                if (files2[i].getName().endsWith(".jpg") || files2[i].getName().endsWith(".png")) {
                    mDrawables.add(files2[i]);
                }

            }
        }

        System.out.println("______需要匹配的资源");
        for (File file : mDrawables) {
            System.out.println(file.getAbsolutePath());
        }
        System.out.println("______");

        System.out.println("______在这些地方查找引用");
        List<File> fileList = getFileList(rootDir + "\\res");
        yinFiles.addAll(fileList);
        // getFileList keeps appending to the same static list, so without this the res files would
        // be added to yinFiles a second time.
        scannedFiles.clear();
        fileList = getFileList(rootDir + "\\src");
        yinFiles.addAll(fileList);
        System.out.println("______");

        System.out.println("______没有使用的图片");

        // main does not join these threads, so it can return while they are still searching.
        new Thread(new MRunnable(0)).start();
        new Thread(new MRunnable(1)).start();
        new Thread(new MRunnable(2)).start();
        new Thread(new MRunnable(3)).start();
        new Thread(new MRunnable(4)).start();
        new Thread(new MRunnable(5)).start();
        new Thread(new MRunnable(6)).start();
        new Thread(new MRunnable(7)).start();
        new Thread(new MRunnable(8)).start();
        new Thread(new MRunnable(9)).start();
        new Thread(new MRunnable(10)).start();
        new Thread(new MRunnable(11)).start();
        System.out.println("______");

    }

    public static class MRunnable implements Runnable {
        private final int index;

        public MRunnable(int index) {
            this.index = index;
        }

        @Override
        public void run() {
            // For 30 drawables each is 2, so workers 0 to 10 take indices 0 to 21 and worker 11
            // takes 22 to 29; with fewer than 12 images each is 0 and worker 11 does all of them.
            int each = mDrawables.size() / 12;
            int mS = index * each;
            // the last of the 12 workers also takes the remainder
            int mE = index == 11 ? mDrawables.size() : (index + 1) * each;
            for (int k = mS; mE > k; k++) {
                String string = mDrawables.get(k).getName();

                // Drops the four-character extension, then a nine-patch suffix, so "btn.9.png"
                // becomes "btn".
                string = string.substring(0, string.length() - 4);
                if (string.indexOf(".9") != -1) {
                    string = string.substring(0, string.length() - 2);
                }

                // Stays -1 unless some file contains the name; the search stops at the first such
                // file.
                int isFinded = -1;
                for (File file : yinFiles) {
                    try (FileInputStream fis = new FileInputStream(file)) {
                        // Plain substring match, so "icon" also counts as used when only
                        // "icon_big" appears.
                        isFinded = inputStream2String(fis).indexOf(string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (isFinded != -1) {
                        isFinded = 0;
                        break;
                    }
                }
                if (isFinded == -1) {
                    findUnUseDrable.add(mDrawables.get(k));
                    System.out.println(mDrawables.get(k).getAbsolutePath());
                }

            }
        }

    }
}
