// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), which no Maven
// repository serves. Written from the app's calls: the data contract the app's
// AntFortuneLikeProvider implements and LinkageWheelLayout.setData takes.
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

/**
 * Data of a linked picker of up to three levels: the items of the second level depend on the
 * chosen first item, those of the third on the chosen first and second items.
 */
public interface LinkageProvider {

    boolean firstLevelVisible();

    boolean thirdLevelVisible();

    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);

    int findFirstIndex(Object firstValue);

    int findSecondIndex(int firstIndex, Object secondValue);

    int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue);
}
