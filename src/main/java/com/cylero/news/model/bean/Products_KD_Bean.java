package com.cylero.news.model.bean;

//选择规格中的一个产品组合
public class Products_KD_Bean extends ProductsBean {
}
