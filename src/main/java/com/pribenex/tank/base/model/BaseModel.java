package com.pribenex.tank.base.model;

import java.io.Serializable;

/**
 * <p>describe：entity基类BaseModel</p>
 **/
public class BaseModel implements Serializable {
}
