/*
 * Describes a member's car, parsed from server JSON and passed between screens as a Parcelable.
 * defaultCar arrives under the JSON name default, which is a Java keyword, and isDefault turns it
 * into a boolean. writeToParcel and the Parcel constructor must handle the nine fields in the same
 * order.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member's car; id is the member car id.
 */
public class Car implements Parcelable {

    @Expose
    private String id;
    @Expose
    private String carBrand;
    @Expose
    private String carModel;
    @Expose
    private String carColor;
    @Expose
    private String carNumber;
    @Expose
    private String carType;
    @Expose
    private String carTypeId;
    /**
     * Wash price for this car's type.
     */
    @Expose
    private String price;
    /**
     * 1 for the default car.
     */
    @Expose
    @SerializedName("default")
    private int defaultCar;

    public String getId() {
        return id;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getPrice() {
        return price;
    }

    public boolean isDefault() {
        // Any other value counts as not default, including the 0 left when the JSON omits the
        // field.
        return defaultCar == 1;
    }

    /**
     * Brand, model and colour separated by spaces, e.g. "大众 朗逸 白色".
     */
    public String getCarBrandModelAndColor() {
        // A null part shows as the text null, so a car with only a brand gives "X null null".
        return carBrand + " " + carModel + " " + carColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.carBrand);
        dest.writeString(this.carModel);
        dest.writeString(this.carColor);
        dest.writeString(this.carNumber);
        dest.writeString(this.carType);
        dest.writeString(this.carTypeId);
        dest.writeString(this.price);
        // defaultCar goes last as an int, and the Parcel constructor reads it last with readInt. A
        // new field must be added at the same position on both sides.
        dest.writeInt(this.defaultCar);
    }

    public Car() {
    }

    protected Car(Parcel in) {
        this.id = in.readString();
        this.carBrand = in.readString();
        this.carModel = in.readString();
        this.carColor = in.readString();
        this.carNumber = in.readString();
        this.carType = in.readString();
        this.carTypeId = in.readString();
        this.price = in.readString();
        this.defaultCar = in.readInt();
    }

    public static final Creator<Car> CREATOR = new Creator<Car>() {
        @Override
        public Car createFromParcel(Parcel source) {
            return new Car(source);
        }

        @Override
        public Car[] newArray(int size) {
            return new Car[size];
        }
    };
}
