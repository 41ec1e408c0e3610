package com.albevo.plantid.base.vm
