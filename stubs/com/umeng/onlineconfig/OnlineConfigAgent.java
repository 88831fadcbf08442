/*
 * Stand-in for the Umeng online-config SDK, whose server can't be had here: the parameters that
 * the server would answer are read from online_config.properties in the app's files folder.
 */
package com.umeng.onlineconfig;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent instance = new OnlineConfigAgent();

    private Properties params = new Properties();

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    public void updateOnlineConfig(Context context) {
        Properties loaded = new Properties();
        File file = new File(context.getFilesDir(), "online_config.properties");

        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                loaded.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        params = loaded;
    }

    public String getConfigParams(Context context, String key) {
        return params.getProperty(key, "");
    }
}
