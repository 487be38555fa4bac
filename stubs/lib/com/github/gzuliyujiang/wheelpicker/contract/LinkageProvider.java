// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), which no Maven
// repository serves. Written from the app's calls: the data contract the app's
// AntFortuneLikeProvider implements and LinkageWheelLayout.setData takes.
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

/**
 * Data of a linked picker: the items of the second level depend on the chosen first item.
 */
public interface LinkageProvider {

    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);
}
