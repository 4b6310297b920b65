/*
 * Names the two expense types and the string code each one sends.
 */
package cn.calmevo.littlebee.client.model;

/**
 * 支出类型
 */
public enum ExpenseType {
    BALANCE("0"),
    SCORE("1");

    String value;

    ExpenseType(String value){
        this.value = value;
    }

    public String getValue(){
        return value;
    }
}
