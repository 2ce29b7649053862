package com.pribenex.tank;

/**
  * 注释: dataBinding 代码自动生成
  */
public class BR {
  /**
   * Field id 0 stands for every bindable property at once.
   */
  public static final int _all = 0;
}
