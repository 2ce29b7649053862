/*
 * Holds the database file name, schema version and, for each table, the column-name constants and
 * the CREATE and DROP statements that SQLiteHelper runs to build the schema. The SQL strings are
 * executed only when the database is created, upgraded or downgraded. Changing DB_VERSION makes
 * the helper drop and recreate both tables, so rows already stored are lost.
 */
package com.pribenex.tank.Utils.sqlite.helper;

public interface SQLiteContextUtils {
    /**
     * Passed to SQLiteOpenHelper as the database file name, so the file lives in the app's private
     * databases directory, and renaming it starts a fresh, empty database.
     */
    String DB_NAME = "gas_level.db";                                                                 //数据库名
    /**
     * SQLiteOpenHelper compares this with the version stored in the file, and any difference runs
     * onUpgrade or onDowngrade, which in SQLiteHelper wipe and rebuild both tables.
     */
    int DB_VERSION = 1;                                                                              //数据库版本

    interface TABLE {                                                                                //表名

        /**
         * 设备信息
         */
        interface DEVICE_INFO {
            String NAME = "device_info";
            /**
             * Each string here matches a column declared in CREATE below, so renaming one needs
             * the same change there and a version bump for existing installs.
             */
            interface FIELD {
                String NAME = "name";                                                           //名称
                String COUNTRY = "country";                                                     //所在国
                String ALARM_THRESHOLD = "alarm_threshold";                                     //报警阈值
                String LEVEL_UNITS = "level_units";                                             //液位单位
                String UPDATE_RATE = "update_rate";                                             //APP 刷新率
                String DEVICE_ADDRESS = "device_address";                                       //设备地址
                String DEVICE_TYPE = "device_type";                                             //设备型号
                String TANK_LEVE = "tank_leve";                                                 //储罐液位

                String ELECTRIC = "electric";                                                   //电量
                String SIGNAL = "signal";                                                       //信号强度
                String POSITION = "position";                                                   //位置归类
                String CUSTOM_SIZE = "custom_size";                                                   //是否是定制的型号

            }

            interface SQL {
                /**
                 * SQLite uses type affinity, so int(11) and varchar(255) give INTEGER and TEXT
                 * affinity without enforcing the lengths. Every column is NOT NULL with a default,
                 * so an insert may omit any column, but an explicit null fails the constraint. No
                 * primary key is declared, so duplicate rows are accepted.
                 */
                String CREATE = "CREATE TABLE `device_info` (\n" +
                        "`name`  varchar(255) NOT NULL DEFAULT '' ,\n" +
                        "`country`  varchar(255) NOT NULL DEFAULT '' ,\n" +
                        "`alarm_threshold`  int(11) NOT NULL DEFAULT 10 ,\n" +
                        "`level_units`  int(11) NOT NULL DEFAULT 1 ,\n" +
                        "`update_rate`  int(11) NOT NULL DEFAULT 0 ,\n" +
                        "`device_address`  varchar(255) NOT NULL DEFAULT '' ,\n" +
                        "`device_type`  int(11) NOT NULL DEFAULT 1 ,\n" +
                        "`tank_leve`  int(11) NOT NULL DEFAULT 1 ,\n" +

                        "`electric`  int(11) NOT NULL DEFAULT 10 ,\n" +
                        "`signal`  int(11) NOT NULL DEFAULT 10 ,\n" +
                        "`position`  int(11) NOT NULL DEFAULT 0 ,\n" +
                        "`custom_size`  int(11) NOT NULL DEFAULT 0 \n" +
                        ")";
                /**
                 * IF EXISTS lets the drop run on a database where the table was never created.
                 */
                String DELETE = "DROP TABLE IF EXISTS " + NAME;
            }
        }


        /**
         * 购物车表
         */
        interface SHOPCAR {
            String NAME = "shopcar";
            interface FIELD {
                String ID = "shopcar_id";                                                              //购物车id
                String SHOP_ID = "shop_id";                                                            //商家id
                String PRODUCT_ID = "product_id";                                                      //商品id
                String PRODUCT_SKU_ID = "product_sku_id";                                              //商品skuid
                String PRODUCT_SKU_NAME = "product_sku_name";                                          //商品sku名称
                String PRODUCT_NAME = "product_name";                                                  //商品名称
                String PRODUCT_PRICE = "product_price";                                                //商品单价
                String PRODUCT_COUNT = "product_count";                                                //购物车商品数量
                String PRODUCT_STORE = "product_store";                                                //商品库存
                String PRODUCT_TAGID = "product_tagId";                                                //商品标签id
                String PRODUCT_TAGID_COUNT = "product_tagId_count";                                    //商品标签id数量
                String PRODUCT_STALLID = "product_stallId";                                            //商品摊位id
                String PRODUCT_STALLNAME = "product_stallname";                                        //商品摊位名称
                String PRODUCT_SELECT = "product_select";                                              //是否选中
            }


            interface SQL {
                /**
                 * shopcar_id is INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so an
                 * insert that leaves it out gets the next id, and an insert that repeats an
                 * existing id fails. product_price is stored as text with default '0', so SQL
                 * comparisons and sorting treat it as a string: '10' sorts before '9'.
                 */
                String CREATE = "CREATE TABLE `shopcar` (\n" +
                        "`shopcar_id`  INTEGER NOT NULL  PRIMARY KEY ,\n" +
                        "`shop_id`  bigint(20) NOT NULL DEFAULT 0 ,\n" +
                        "`product_id`  bigint(20) NOT NULL DEFAULT 0 ,\n" +
                        "`product_sku_id`  bigint(20) NULL DEFAULT 0 ,\n" +
                        "`product_sku_name`  varchar(255) NULL DEFAULT '' ,\n" +
                        "`product_name`  varchar(255) NOT NULL DEFAULT '' ,\n" +
                        "`product_price`  varchar(255) NOT NULL DEFAULT '0' ,\n" +
                        "`product_count`  int(11) NOT NULL DEFAULT 0 ,\n" +
                        "`product_store`  int(11) NOT NULL DEFAULT 0 ,\n" +
                        "`product_tagId`  varchar(255) NOT NULL DEFAULT '', \n" +
                        "`product_stallId`  bigint(20) NOT NULL DEFAULT 0 ,\n" +
                        "`product_stallname`  varchar(255) NULL DEFAULT '' \n" +
                        ")";
                /**
                 * Run before CREATE during upgrade and downgrade so that the create does not fail
                 * on a table that already exists.
                 */
                String DELETE = "DROP TABLE IF EXISTS " + NAME;
            }

        }



    }

}
