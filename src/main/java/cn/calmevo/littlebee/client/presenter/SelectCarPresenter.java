/*
 * Holds the car the user picked and, whenever it is set from an Intent extra or directly, pushes
 * its number, description and price to the view. The id, type and price getters read from that car
 * and need one to be set.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Intent;

import cn.calmevo.littlebee.client.model.Car;
import cn.calmevo.littlebee.client.view.ISelectCarInfoView;

public class SelectCarPresenter {
    private ISelectCarInfoView view;
    private Car car;


    public SelectCarPresenter(ISelectCarInfoView view) {
        this.view = view;
    }

    public void loadCarFromIntent(Intent intent) {
        // The current car is replaced even with null when the extra is missing. The view is only
        // updated for a non-null car.
        car = intent.getParcelableExtra("car");

        if (car != null) {
            String carNumber = car.getCarNumber();
            view.showCarSelection(carNumber, car.getCarBrandModelAndColor());
            view.showCarPrice(car.getPrice());
        }
    }

    public Car getCar() {
        return car;
    }

    /**
     * Passing null clears both the selection and the price in the view.
     */
    public void setCar(Car car) {
        this.car = car;
        if (car != null) {
            view.showCarSelection(car.getCarNumber(), car.getCarBrandModelAndColor());
            view.showCarPrice(car.getPrice());
        } else {
            view.showCarSelection(null, null);
            view.showCarPrice(null);
        }
    }

    public String getPrice() {
        // This requires a car to be set, because it reads from the field without a null check.
        return car.getPrice();
    }

    public String getCarId() {
        return car.getId();
    }

    public String getCarTypeId() {
        return car.getCarTypeId();
    }
}
