/*
 * Opens the app's user database, "LittleBeeClient.db" at version 2 mapped to User. It also acts as
 * the save executor that SaveDataToDBHandler runs, passing each save to saveOrUpdate.
 */
package cn.calmevo.littlebee.client.db;

import android.content.Context;

import cn.calmevo.littlebee.client.model.User;

import com.obvaren.appcore.db.GenericDataBaseHelper;
import com.obvaren.appcore.db.SaveDataToDBExecutor;

public class LittleBeeDBHelper extends GenericDataBaseHelper<User> implements SaveDataToDBExecutor<User>{

    public LittleBeeDBHelper(Context context){
        super(context, "LittleBeeClient.db", 2, User.class);
    }

    @Override
    public boolean execute(User user) {
        return saveOrUpdate(user);
    }

}
