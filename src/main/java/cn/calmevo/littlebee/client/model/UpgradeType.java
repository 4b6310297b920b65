package cn.calmevo.littlebee.client.model;

/**
 * Upgrade modes, each tied to the int code UpgradeInfo compares: 0 is not forced, 1 is forced.
 */
public enum  UpgradeType {

    UNFORCE(0), //非强制更新新版本
    FORCE(1); //强制更新新版本

    private final int type;

    UpgradeType(int type){
        this.type = type;
    }

    public int getType(){
        return type;
    }

}
