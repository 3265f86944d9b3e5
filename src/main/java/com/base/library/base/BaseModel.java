package com.base.library.base;

import com.base.library.LibApplication;

public class BaseModel {
    /**
     * 实体主键
     */
    String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * 获取string
     *
     * @param id
     * @return
     */
    public String getString(int id) {
        // Relies on LibApplication.instance(), so calling this before the application's onCreate
        // fails.
        return LibApplication.instance().getString(id);
    }

    /**
     * 获取string
     *
     * @param id
     * @param formatArgs
     * @return
     */
    public String getString(int id, Object... formatArgs) {
        return LibApplication.instance().getString(id, formatArgs);
    }

    /**
     * 生成 1 到 99999 之间的随机数
     * @return
     */
    public int getRandom() {
        // Math.random() lies in [0,1), so 0 gives 1 and the top end stays below 100000, giving 1
        // to 99999 after the cast.
        return (int)(Math.random()*(99999) + 1);
    }
}
