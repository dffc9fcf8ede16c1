// 替身：Forge 的事件基类，带结果
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }

    private Result result = Result.DEFAULT;

    public Result getResult() { return result; }

    public void setResult(Result value) { result = value; }
}
