/*
 * Exposes the configuration repository to UI code, with the repository built once from the
 * Application context and each method forwarding to it. queryAll returns the repository's cached
 * list, so it shows writes only after refresh has been called.
 */
package com.weltetra.tiansuan.bean.room;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;

public class ConfigsViewModel extends AndroidViewModel {
    private ConfigsDao configsDao;
    private ConfigsRepository configsRepository;

    public ConfigsViewModel(Application application) {
        super(application);
        // The Application serves as context, so the repository never holds a reference to an
        // individual screen.
        configsRepository = new ConfigsRepository(application);
    }

    public void insertConfigs(Configs... configs) {
        configsRepository.insertConfigs(configs);
    }

    public void updateConfig(Configs... configs) {

        configsRepository.updateConfigs(configs);
    }

    public void deleteConfigs(Configs... configs) {
        configsRepository.deleteConfigs(configs);
    }

    public void deleteAllConfigs() {
        configsRepository.deleteAllConfigs();
    }

    public List<Configs> queryAll() {
        return configsRepository.getConfigsList();
    }

    public List<Configs> refresh() {
        return configsRepository.refresh();
    }

    public String getValue(String key) {
        return configsRepository.getValue(key);
    }

    public void setValue(String key, String value) {
        configsRepository.setValue(key, value);
    }

    public void put(String key, String value) {
        configsRepository.put(key, value);
    }
}
