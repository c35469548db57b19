package com.belriza.chongdong.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The app's folder on external storage, ChongDong/, and the follow-read recordings in it: one
 * folder for word cards and one for picture books, each recording named after its page (and
 * sentence) with ".wav".
 */
public class SdCardUtils {
    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/ChongDong";

    /**
     * Makes ChongDong/ if it is missing; true when it exists afterwards.
     */
    public static boolean mkdirChongdongRootDirectory() {
        File root = new File(ROOT);
        return root.isDirectory() || root.mkdirs();
    }

    private static String folder(String name) {
        File dir = new File(ROOT, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * The word-card recordings' folder, made if missing.
     */
    public static String getWordsFellowReadFilePath() {
        return folder("WordsFellowRead");
    }

    /**
     * The picture-book recordings' folder, made if missing.
     */
    public static String getBooksFellowReadFilePath() {
        return folder("BooksFellowRead");
    }

    public static String getWordsWavFilePath(String fileName) {
        return getWordsFellowReadFilePath() + "/" + fileName + ".wav";
    }

    /**
     * fileName is "book_sentence", e.g. "0_3".
     */
    public static String getBooksWavFilePath(String fileName) {
        return getBooksFellowReadFilePath() + "/" + fileName + ".wav";
    }

    /**
     * Full paths of the files in the folder, in reading order: names are compared by their
     * numbers, so "0_2.wav" comes before "0_10.wav". Empty when the folder is missing.
     */
    public static List<String> getFilesAllName(String path) {
        List<String> paths = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files == null) {
            return paths;
        }
        List<File> list = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                list.add(file);
            }
        }
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return compareNumbered(a.getName(), b.getName());
            }
        });
        for (File file : list) {
            paths.add(file.getPath());
        }
        return paths;
    }

    private static int compareNumbered(String a, String b) {
        String[] partsA = a.split("[_.]");
        String[] partsB = b.split("[_.]");
        for (int i = 0; i < Math.min(partsA.length, partsB.length); i++) {
            int result;
            try {
                result = Long.compare(Long.parseLong(partsA[i]), Long.parseLong(partsB[i]));
            } catch (NumberFormatException e) {
                result = partsA[i].compareTo(partsB[i]);
            }
            if (result != 0) {
                return result;
            }
        }
        return partsA.length - partsB.length;
    }
}
