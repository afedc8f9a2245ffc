package com.galvovio.luobo.fragement;

/**
 * 车位: the parking tab. It is GongyuFragment's list with the parking label, and its items open
 * the details with from 1. ButterKnife finds GongyuFragment_ViewBinding through the superclass.
 */
public class CarFragment extends GongyuFragment {

    public CarFragment() {
        label = "车位";
        from = 1;
    }
}
