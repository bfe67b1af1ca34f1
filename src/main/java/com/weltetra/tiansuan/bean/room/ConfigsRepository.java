/*
 * Wraps ConfigsDao for callers and keeps a list of all rows, loaded at construction and replaced
 * only by refresh. Writes go straight to the DAO and leave that list untouched, so getConfigsList
 * can be stale until refresh runs.
 */
package com.weltetra.tiansuan.bean.room;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConfigsRepository {
    private List<Configs> configsList = new ArrayList<>();
    private ConfigsDao configsDao;

    public ConfigsRepository(Context context) {
        ConfigsDatabase configsDatabase = ConfigsDatabase.getInstance(context);
        configsDao = configsDatabase.getConfigsDao();
        // Queries the database during construction, on the thread that builds the repository.
        configsList = configsDao.getAllConfigs();
    }

    public List<Configs> getConfigsList() {
        return configsList;
    }

    public List<Configs> refresh() {
        configsList = configsDao.getAllConfigs();
        return configsList;
    }

    public void insertConfigs(Configs... configs) {
        configsDao.insertConfigs(configs);
    }

    public void updateConfigs(Configs... configs) {
        configsDao.updateConfigs(configs);
    }

    public void deleteConfigs(Configs... configs) {
        configsDao.deleteConfigs(configs);
    }

    public void deleteAllConfigs() {
        configsDao.deleteAllConfigs();
    }

    /**
     * An absent key yields an empty string rather than null; a present key costs two queries,
     * isKey and then getValue.
     */
    public String getValue(String key) {
        if (isKey(key)) {
            return configsDao.getValue(key).getValue();
        } else {
            return "";
        }
    }

    public Boolean isKey(String key) {
        return configsDao.isKey(key);
    }

    public void setValue(String key, String value) {
        configsDao.setValue(key, value);
    }

    /**
     * Upsert by key: a missing key inserts a new row with type "1", while an existing row keeps
     * its id and type and only its value changes. The result is true in both branches.
     */
    public Boolean put(String key, String value) {
        Configs existing = configsDao.getValue(key);
        if (existing == null) {
            configsDao.insertConfigs(new Configs(key, value, "1"));
        } else {
            existing.setValue(value);
            configsDao.updateConfigs(existing);
        }
        return true;
    }
}
