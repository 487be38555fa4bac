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

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return false;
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

    @NonNull
    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        return new ArrayList<String>();
    }

    /**
     * An unknown value selects the first item.
     */
    @Override
    public int findFirstIndex(Object firstValue) {
        return Math.max(first.indexOf(firstValue), 0);
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        return Math.max(linkageSecondData(firstIndex).indexOf(secondValue), 0);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return 0;
    }
}
