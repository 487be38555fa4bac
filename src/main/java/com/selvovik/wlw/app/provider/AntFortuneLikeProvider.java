package com.selvovik.wlw.app.provider;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level data for LinkageWheelLayout: second.get(i) holds the items that belong to first.get(i).
 */
public class AntFortuneLikeProvider implements LinkageProvider {

    private final ArrayList<String> first;
    private final ArrayList<ArrayList<String>> second;

    public AntFortuneLikeProvider(ArrayList<String> first, ArrayList<ArrayList<String>> second) {
        this.first = first;
        this.second = second;
    }

    @NonNull
    @Override
    public List<?> provideFirstData() {
        return first;
    }

    /**
     * An index without second-level items gives an empty list.
     */
    @NonNull
    @Override
    public List<?> linkageSecondData(int firstIndex) {
        if (firstIndex < 0 || firstIndex >= second.size()) {
            return new ArrayList<String>();
        }
        return second.get(firstIndex);
    }
}
