/*
 * Gives callers one place to read, save and delete the stored User. The constructor calls open,
 * which fetches the shared LittleBeeDBHelper through OpenHelperManager and fills a stack with
 * SaveDataToDBHandler objects built on it. save pops one handler and runs it, while reads and
 * deletes go straight to the helper.
 */
package cn.calmevo.littlebee.client.db;

import android.content.Context;

import cn.calmevo.littlebee.client.model.User;

import com.obvaren.appcore.db.SaveDataToDBHandler;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.Stack;

public class LittleBeeUserDBManager {

    private LittleBeeDBHelper dbHelper;

    private Stack<SaveDataToDBHandler<User>> handlerStack;

    public LittleBeeUserDBManager(Context context){
        open(context);
    }

    /**
     * Reuses the helper if it is already set, but every call still pushes two more handlers onto
     * the stack.
     */
    public void open(Context context){
        if(dbHelper == null){
            dbHelper = OpenHelperManager.getHelper(context,LittleBeeDBHelper.class);
        }
        initHandlers();
    }

    private void initHandlers(){
        if(handlerStack==null){
            handlerStack = new Stack<>();
        }
        handlerStack.push(newHandler());
        handlerStack.push(newHandler());
    }

    private SaveDataToDBHandler<User> newHandler(){
        return new SaveDataToDBHandler<User>(dbHelper);
    }

    public User getUser(){
        return dbHelper.queryFirst();
    }

    private SaveDataToDBHandler<User> takeHandler(){
        ensureHandler();
        return handlerStack.pop();
    }

    private void ensureHandler(){
        if(handlerStack.isEmpty()){
            handlerStack.push(newHandler());
        }
    }

    /**
     * The popped handler is not pushed back, so once the two initial handlers are used up, each
     * save builds a new one.
     */
    public void save(User user){
        ensureHandler();
        takeHandler().execute(user);
    }

    public void deleteAllUsers(){
        if(dbHelper!=null){
            dbHelper.deleteAll();
        }
    }

}
